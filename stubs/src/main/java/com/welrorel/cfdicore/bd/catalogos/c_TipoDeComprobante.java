package com.welrorel.cfdicore.bd.catalogos;

/**
 * Stand-in for the host's library: an entry of the SAT catalogue, by its key.
 */
public class c_TipoDeComprobante {

    private final String clave;

    public c_TipoDeComprobante(String clave) {
        this.clave = clave;
    }

    public String getC_TipoDeComprobante() {
        return clave;
    }

    @Override
    public String toString() {
        return clave;
    }
}
