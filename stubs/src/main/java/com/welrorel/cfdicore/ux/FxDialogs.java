package com.welrorel.cfdicore.ux;

import javafx.scene.control.Alert;
import javafx.stage.Window;

/**
 * Stand-in for the host's library: a modal message, shown and waited for.
 */
public class FxDialogs {

    public static void messageDialog(Window owner, String title, String header, String content, Alert.AlertType type) {
        Alert alert = new Alert(type, content);
        alert.initOwner(owner);
        alert.setTitle(title);
        alert.setHeaderText(header);
        alert.showAndWait();
    }
}
