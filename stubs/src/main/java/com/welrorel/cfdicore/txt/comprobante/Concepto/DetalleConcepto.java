package com.welrorel.cfdicore.txt.comprobante.Concepto;

import com.welrorel.cfdicore.bd.catalogos.c_ClaveProdServ;
import com.welrorel.cfdicore.bd.catalogos.c_ClaveUnidad;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's library: one concept of the comprobante, with its taxes.
 */
public class DetalleConcepto {

    private c_ClaveProdServ claveProdServ;
    private String claveArticulo;
    private BigDecimal cantidad;
    private c_ClaveUnidad claveUnidad;
    private String descripcion;
    private BigDecimal valorUnitario;
    private BigDecimal importe;
    private final List<ImpuestosConcepto> impuestosConcepto = new ArrayList<>();

    public c_ClaveProdServ getClaveProdServ() {
        return claveProdServ;
    }

    public void setClaveProdServ(c_ClaveProdServ claveProdServ) {
        this.claveProdServ = claveProdServ;
    }

    public String getClaveArticulo() {
        return claveArticulo;
    }

    public void setClaveArticulo(String claveArticulo) {
        this.claveArticulo = claveArticulo;
    }

    public BigDecimal getCantidad() {
        return cantidad;
    }

    public void setCantidad(BigDecimal cantidad) {
        this.cantidad = cantidad;
    }

    public c_ClaveUnidad getClaveUnidad() {
        return claveUnidad;
    }

    public void setClaveUnidad(c_ClaveUnidad claveUnidad) {
        this.claveUnidad = claveUnidad;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public BigDecimal getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(BigDecimal valorUnitario) {
        this.valorUnitario = valorUnitario;
    }

    public BigDecimal getImporte() {
        return importe;
    }

    public void setImporte(BigDecimal importe) {
        this.importe = importe;
    }

    public List<ImpuestosConcepto> getImpuestosConcepto() {
        return impuestosConcepto;
    }

    public void addImpuestosConcepto(ImpuestosConcepto impuesto) {
        impuestosConcepto.add(impuesto);
    }

}
