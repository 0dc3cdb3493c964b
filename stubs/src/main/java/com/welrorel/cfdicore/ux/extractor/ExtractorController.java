package com.welrorel.cfdicore.ux.extractor;

import javafx.scene.control.TableView;

/**
 * Stand-in for the host's library: the base of a plug-in's main-screen controller.
 */
public abstract class ExtractorController {

    protected ExtractorProperties properties = new ExtractorProperties();

    protected TableView<TablaExtractor> tabla;

    public abstract void inicializarConfiguracion();

    public abstract void play();

    public abstract void stop();

    public abstract void config();
}
