package com.welrorel.cfdicore.txt.comprobante;

/**
 * Stand-in for the host's library: a comprobante that another one relates to.
 */
public class ComprobanteRelacionado {

    private final String serieFolio;

    public ComprobanteRelacionado(String serieFolio) {
        this.serieFolio = serieFolio;
    }

    public String getSerieFolio() {
        return serieFolio;
    }
}
