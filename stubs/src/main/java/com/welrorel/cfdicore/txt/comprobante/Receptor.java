package com.welrorel.cfdicore.txt.comprobante;

import com.welrorel.cfdicore.bd.catalogos.c_UsoCFDI;

/**
 * Stand-in for the host's library: the comprobante's receiver.
 */
public class Receptor {

    private String claveCliente;
    private String rfc;
    private String nombre;
    private c_UsoCFDI usoCfdi;

    public String getClaveCliente() {
        return claveCliente;
    }

    public void setClaveCliente(String claveCliente) {
        this.claveCliente = claveCliente;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public c_UsoCFDI getUsoCfdi() {
        return usoCfdi;
    }

    public void setUsoCfdi(c_UsoCFDI usoCfdi) {
        this.usoCfdi = usoCfdi;
    }
}
