package com.welrorel.cfdicore.configuracion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Stand-in for the host's library: key/value settings kept in an XML file (java.util.Properties'
 * XML form).
 */
public class Configuracion {

    private final Properties propiedades = new Properties();

    /**
     * Lee el archivo cuando existe; si no, la configuración inicia en blanco
     */
    public Configuracion(File xml) throws IOException {
        if (xml.exists()) {
            try (InputStream in = new FileInputStream(xml)) {
                propiedades.loadFromXML(in);
            }
        }
    }

    public String getConfiguracion(String clave) {
        return propiedades.getProperty(clave);
    }

    public long getConfiguracionL(String clave) {
        String valor = getConfiguracion(clave);
        return valor == null ? 0 : Long.parseLong(valor);
    }

    /**
     * Un valor nulo elimina la entrada
     */
    public void agregarConfiguracion(String clave, String valor) {
        if (valor == null) {
            propiedades.remove(clave);
        } else {
            propiedades.setProperty(clave, valor);
        }
    }

    public void agregarConfiguracion(String clave, long valor) {
        agregarConfiguracion(clave, String.valueOf(valor));
    }

    public void escribirConfiguracion(File xml) throws IOException {
        File carpeta = xml.getAbsoluteFile().getParentFile();
        if (!carpeta.exists()) {
            carpeta.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(xml)) {
            propiedades.storeToXML(out, null);
        }
    }
}
