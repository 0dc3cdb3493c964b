package com.welrorel.cfdicore.txt.comprobante.Impuestos;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's library: the comprobante's tax totals.
 */
public class Impuestos {

    private BigDecimal totalImpuestosTrasladados;
    private final List<ImpuestosTrasladados> listaTrasladados = new ArrayList<>();

    public BigDecimal getTotalImpuestosTrasladados() {
        return totalImpuestosTrasladados;
    }

    public void setTotalImpuestosTrasladados(BigDecimal totalImpuestosTrasladados) {
        this.totalImpuestosTrasladados = totalImpuestosTrasladados;
    }

    public List<ImpuestosTrasladados> getListaTrasladados() {
        return listaTrasladados;
    }

    public void addListaTrasladados(ImpuestosTrasladados trasladado) {
        listaTrasladados.add(trasladado);
    }

}
