package com.welrorel.cfdicore.plugins;

import java.io.IOException;

import javafx.scene.image.Image;
import javafx.scene.input.KeyCombination;

/**
 * Stand-in for the host's library: the contract through which the host's launcher opens a plug-in.
 */
public interface CorasaPlugin {

    void inicializar() throws Exception;

    void detener();

    String getNombrePlugin();

    Image getIcono() throws IOException;

    KeyCombination getAccelerator();
}
