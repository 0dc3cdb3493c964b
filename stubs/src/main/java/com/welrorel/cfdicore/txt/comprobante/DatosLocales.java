package com.welrorel.cfdicore.txt.comprobante;

/**
 * Stand-in for the host's library: the comprobante's local data.
 */
public class DatosLocales {

    private String serieFolio;

    public String getSerieFolio() {
        return serieFolio;
    }

    public void setSerieFolio(String serieFolio) {
        this.serieFolio = serieFolio;
    }
}
