package com.welrorel.cfdicore.configuracion.cfdi;

import java.io.File;

/**
 * Stand-in for the host's library: a branch's folders, under the folder declared for it.
 */
public class ConfiguracionSucursalCFDi {

    private final String carpeta;

    public ConfiguracionSucursalCFDi(String carpeta) {
        this.carpeta = carpeta;
    }

    public String getTxtPendientes(String tipo) {
        return carpeta + File.separator + tipo + File.separator + "Pendientes" + File.separator;
    }

    public String getTxtErrores(String tipo) {
        return carpeta + File.separator + tipo + File.separator + "Errores" + File.separator;
    }
}
