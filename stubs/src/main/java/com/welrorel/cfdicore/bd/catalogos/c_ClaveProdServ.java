package com.welrorel.cfdicore.bd.catalogos;

/**
 * Stand-in for the host's library: an entry of the SAT catalogue, by its key.
 */
public class c_ClaveProdServ {

    private final String clave;

    public c_ClaveProdServ(String clave) {
        this.clave = clave;
    }

    @Override
    public String toString() {
        return clave;
    }
}
