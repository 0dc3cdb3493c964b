package com.welrorel.cfdicore.ux.extractor;

import com.welrorel.cfdicore.objects.Respuesta;

/**
 * Stand-in for the host's library: a row of the extractor's table.
 */
public class TablaExtractor {

    private final String serieFolio;
    private final String mensaje;
    private final Respuesta respuesta;

    public TablaExtractor(String serieFolio, String mensaje, Respuesta respuesta) {
        this.serieFolio = serieFolio;
        this.mensaje = mensaje;
        this.respuesta = respuesta;
    }

    public String getSerieFolio() {
        return serieFolio;
    }

    public String getMensaje() {
        return mensaje;
    }
}
