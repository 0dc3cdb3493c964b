package com.welrorel.cfdicore.txt.comprobante;

import com.welrorel.cfdicore.bd.catalogos.c_FormaPago;
import com.welrorel.cfdicore.bd.catalogos.c_MetodoPago;
import com.welrorel.cfdicore.bd.catalogos.c_Moneda;
import com.welrorel.cfdicore.bd.catalogos.c_TipoDeComprobante;
import com.welrorel.cfdicore.bd.catalogos.c_TipoRelacion;
import com.welrorel.cfdicore.txt.comprobante.Concepto.DetalleConcepto;
import com.welrorel.cfdicore.txt.comprobante.Impuestos.Impuestos;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's library: the document that a TXT carries.
 */
public class Comprobante {

    private DatosLocales datosLocales;
    private Receptor receptor;
    private c_TipoRelacion tipoRelacion;
    private List<ComprobanteRelacionado> comprobanteRelacionado;
    private c_TipoDeComprobante claveCfdi;
    private c_MetodoPago metodoPago;
    private c_Moneda moneda;
    private String lugarExpedicion;
    private c_FormaPago formaPago;
    private BigDecimal subtotal;
    private BigDecimal total;
    private Impuestos impuestos;
    private final List<DetalleConcepto> conceptos = new ArrayList<>();

    public DatosLocales getDatosLocales() {
        return datosLocales;
    }

    public void setDatosLocales(DatosLocales datosLocales) {
        this.datosLocales = datosLocales;
    }

    public Receptor getReceptor() {
        return receptor;
    }

    public void setReceptor(Receptor receptor) {
        this.receptor = receptor;
    }

    public c_TipoRelacion getTipoRelacion() {
        return tipoRelacion;
    }

    public void setTipoRelacion(c_TipoRelacion tipoRelacion) {
        this.tipoRelacion = tipoRelacion;
    }

    public List<ComprobanteRelacionado> getComprobanteRelacionado() {
        return comprobanteRelacionado;
    }

    public void setComprobanteRelacionado(List<ComprobanteRelacionado> comprobanteRelacionado) {
        this.comprobanteRelacionado = comprobanteRelacionado;
    }

    public c_TipoDeComprobante getClaveCfdi() {
        return claveCfdi;
    }

    public void setClaveCfdi(c_TipoDeComprobante claveCfdi) {
        this.claveCfdi = claveCfdi;
    }

    public c_MetodoPago getMetodoPago() {
        return metodoPago;
    }

    public void setMetodoPago(c_MetodoPago metodoPago) {
        this.metodoPago = metodoPago;
    }

    public c_Moneda getMoneda() {
        return moneda;
    }

    public void setMoneda(c_Moneda moneda) {
        this.moneda = moneda;
    }

    public String getLugarExpedicion() {
        return lugarExpedicion;
    }

    public void setLugarExpedicion(String lugarExpedicion) {
        this.lugarExpedicion = lugarExpedicion;
    }

    public c_FormaPago getFormaPago() {
        return formaPago;
    }

    public void setFormaPago(c_FormaPago formaPago) {
        this.formaPago = formaPago;
    }

    public BigDecimal getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(BigDecimal subtotal) {
        this.subtotal = subtotal;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public Impuestos getImpuestos() {
        return impuestos;
    }

    public void setImpuestos(Impuestos impuestos) {
        this.impuestos = impuestos;
    }

    public List<DetalleConcepto> getConceptos() {
        return conceptos;
    }

    public void addConceptos(DetalleConcepto concepto) {
        conceptos.add(concepto);
    }

}
