package com.welrorel.cfdicore;

import com.welrorel.cfdicore.plugins.CorasaPlugin;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;
import com.welrorel.extractorpacificsoft.ExtractorPacificSoftPlugin;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.image.ImageView;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

import org.apache.log4j.BasicConfigurator;

/**
 * Stand-in for the host program's launcher: a window with one button that opens the plug-in.
 */
public class Launcher {

    private static final CorasaPlugin plugin = new ExtractorPacificSoftPlugin();

    private static boolean abierto;

    public static void main(String[] args) {
        BasicConfigurator.configure();
        Platform.startup(Launcher::mostrar);
    }

    private static void mostrar() {
        Button boton = new Button(plugin.getNombrePlugin());
        try {
            boton.setGraphic(new ImageView(plugin.getIcono()));
        } catch (Exception ex) {
            OpenCorasaDialogs.openStackTrace("Error al leer el icono del plugin.", ex);
        }
        boton.setOnAction(ev -> abrir());
        Scene scene = new Scene(new StackPane(boton), 300, 120);
        scene.getAccelerators().put(plugin.getAccelerator(), Launcher::abrir);
        Stage stage = new Stage();
        stage.setTitle("Launcher");
        stage.getIcons().add(Util.getLogoCorasa());
        stage.setScene(scene);
        stage.setOnHidden(ev -> {
            if (abierto) {
                plugin.detener();
            }
            Platform.exit();
        });
        stage.show();
    }

    private static void abrir() {
        try {
            plugin.inicializar();
            abierto = true;
        } catch (Exception ex) {
            OpenCorasaDialogs.openStackTrace("Error al abrir el plugin.", ex);
        }
    }
}
