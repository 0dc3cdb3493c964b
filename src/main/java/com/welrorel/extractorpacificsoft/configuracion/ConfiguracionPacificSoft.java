/*
 * Lazily creates one shared configuration object loaded from Sistema/configE.xml, resolved against
 * the working directory. Typed getters and setters read and store values under fixed keys through
 * the base class, and writeConfig saves them back to the same file. Setter changes stay in memory
 * until writeConfig is called.
 */
package com.welrorel.extractorpacificsoft.configuracion;

import com.welrorel.cfdicore.configuracion.Configuracion;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;

import java.io.File;
import java.io.IOException;

public class ConfiguracionPacificSoft extends Configuracion {

    private static ConfiguracionPacificSoft instance = null;

    private ConfiguracionPacificSoft(File xml) throws IOException {
        super(xml);
    }

    public static ConfiguracionPacificSoft getInstance() {
        // Not synchronized, so concurrent first calls could each create an instance.
        if (instance == null) {
            try {
                File f = new File("Sistema" + File.separator + "configE.xml");
                instance = new ConfiguracionPacificSoft(f);
            } catch (IOException ex) {
                OpenCorasaDialogs.openStackTrace("Ocurrió un error al leer el archivo de configuración.\nSe inicializará una configuración en blanco.", ex);
            }
        }
        return instance;
    }

    public void writeConfig() throws Exception {
        // Same path as getInstance, so a saved file is what the next load reads.
        File f = new File("Sistema" + File.separator + "configE.xml");
        super.escribirConfiguracion(f);
    }

    public String getServidor() {
        return getConfiguracion("servidor");
    }

    public void setServidor(String servidor) {
        super.agregarConfiguracion("servidor", servidor);
    }

    public String getBd() {
        return getConfiguracion("bd");
    }

    public void setBd(String bd) {
        super.agregarConfiguracion("bd", bd);
    }

    public String getUsuario() {
        return getConfiguracion("usuario");
    }

    public void setUsuario(String usuario) {
        super.agregarConfiguracion("usuario", usuario);
    }

    public String getPasswordBD() {
        return getConfiguracion("passwordBD");
    }

    public void setPasswordBD(String password) {
        super.agregarConfiguracion("passwordBD", password);
    }

    public long getDelayMs() {
        return getConfiguracionL("delayMs");
    }

    /**
     * Stored as a long under the key that getDelayMs reads back.
     */
    public void setDelayMs(long delayMs) {
        super.agregarConfiguracion("delayMs", delayMs);
    }

}
