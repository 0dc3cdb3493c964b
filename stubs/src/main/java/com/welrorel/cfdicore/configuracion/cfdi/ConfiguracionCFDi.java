package com.welrorel.cfdicore.configuracion.cfdi;

import com.welrorel.cfdicore.configuracion.Configuracion;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the host's library: the host's own settings, in Sistema/configCFDi.xml. A branch
 * is declared for a series with the entry "sucursal.SERIE" holding the branch's folder.
 */
public class ConfiguracionCFDi extends Configuracion {

    private static ConfiguracionCFDi instance;

    private ConfiguracionCFDi(File xml) throws IOException {
        super(xml);
    }

    public static synchronized ConfiguracionCFDi getInstance() throws IOException {
        if (instance == null) {
            instance = new ConfiguracionCFDi(new File("Sistema" + File.separator + "configCFDi.xml"));
        }
        return instance;
    }

    public String getConfiguracionDatabase() {
        return getConfiguracion("database");
    }

    /**
     * Regresa la sucursal que emite la serie
     * @throws Exception Si ninguna sucursal emite la serie
     */
    public ConfiguracionSucursalCFDi getSucursal(String serie) throws Exception {
        String carpeta = getConfiguracion("sucursal." + serie);
        if (carpeta == null) {
            throw new Exception("Ninguna sucursal emite la serie " + serie + ".");
        }
        return new ConfiguracionSucursalCFDi(carpeta);
    }
}
