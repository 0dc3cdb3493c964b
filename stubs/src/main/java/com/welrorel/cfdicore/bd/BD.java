package com.welrorel.cfdicore.bd;

import org.sql2o.Connection;
import org.sql2o.Sql2o;

/**
 * Stand-in for the host's library: a database reached through sql2o.
 */
public class BD {

    private final Sql2o sql2o;

    public BD(String servidor, String motor, String bd, String usuario, String password) throws Exception {
        if (!"MySQL".equals(motor)) {
            throw new Exception("Motor de base de datos no soportado: " + motor);
        }
        sql2o = new Sql2o("jdbc:mysql://" + servidor + "/" + bd, usuario, password);
    }

    public Connection getConnection() {
        return sql2o.open();
    }
}
