package com.welrorel.cfdicore.txt.comprobante.Impuestos;

import com.welrorel.cfdicore.bd.catalogos.c_Impuesto;

import java.math.BigDecimal;

/**
 * Stand-in for the host's library: a transferred tax total.
 */
public class ImpuestosTrasladados {

    private String tipoFactor;
    private BigDecimal tasaCuota;
    private c_Impuesto impuestoTraslado;
    private BigDecimal importeTraslado;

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

    public c_Impuesto getImpuestoTraslado() {
        return impuestoTraslado;
    }

    public void setImpuestoTraslado(c_Impuesto impuestoTraslado) {
        this.impuestoTraslado = impuestoTraslado;
    }

    public BigDecimal getImporteTraslado() {
        return importeTraslado;
    }

    public void setImporteTraslado(BigDecimal importeTraslado) {
        this.importeTraslado = importeTraslado;
    }
}
