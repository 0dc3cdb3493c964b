package com.welrorel.cfdicore.txt.comprobante.Concepto;

import com.welrorel.cfdicore.bd.catalogos.c_Impuesto;

import java.math.BigDecimal;

/**
 * Stand-in for the host's library: a tax of one concept.
 */
public class ImpuestosConcepto {

    private String tipoImpuesto;
    private String tipoFactor;
    private BigDecimal tasaCuota;
    private c_Impuesto impuesto;
    private BigDecimal importe;
    private BigDecimal base;

    public String getTipoImpuesto() {
        return tipoImpuesto;
    }

    public void setTipoImpuesto(String tipoImpuesto) {
        this.tipoImpuesto = tipoImpuesto;
    }

    public String getTipoFactor() {
        return tipoFactor;
    }

    public void setTipoFactor(String tipoFactor) {
        this.tipoFactor = tipoFactor;
    }

    public BigDecimal getTasaCuota() {
        return tasaCuota;
    }

    public void setTasaCuota(BigDecimal tasaCuota) {
        this.tasaCuota = tasaCuota;
    }

    public c_Impuesto getImpuesto() {
        return impuesto;
    }

    public void setImpuesto(c_Impuesto impuesto) {
        this.impuesto = impuesto;
    }

    public BigDecimal getImporte() {
        return importe;
    }

    public void setImporte(BigDecimal importe) {
        this.importe = importe;
    }

    public BigDecimal getBase() {
        return base;
    }

    public void setBase(BigDecimal base) {
        this.base = base;
    }
}
