package com.welrorel.cfdicore.ux.extractor;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ListProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.collections.FXCollections;

/**
 * Stand-in for the host's library: the observable state of an extractor window.
 */
public class ExtractorProperties {

    private final ListProperty<TablaExtractor> registros = new SimpleListProperty<>(FXCollections.observableArrayList());
    private final BooleanProperty disablePlay = new SimpleBooleanProperty(false);
    private final BooleanProperty disableStop = new SimpleBooleanProperty(true);

    public ListProperty<TablaExtractor> registrosProperty() {
        return registros;
    }

    public BooleanProperty disablePlayProperty() {
        return disablePlay;
    }

    public BooleanProperty disableStopProperty() {
        return disableStop;
    }
}
