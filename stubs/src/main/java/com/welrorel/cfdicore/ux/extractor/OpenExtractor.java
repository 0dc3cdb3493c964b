package com.welrorel.cfdicore.ux.extractor;

import com.welrorel.cfdicore.Util;

import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;

/**
 * Stand-in for the host's library: builds the extractor window of a plug-in.
 */
public class OpenExtractor {

    public Stage openExtractor(ExtractorController controller, String titulo) {
        TableView<TablaExtractor> tabla = new TableView<>();
        tabla.setId("tabla");
        TableColumn<TablaExtractor, String> serieFolio = new TableColumn<>("Serie-Folio");
        serieFolio.setCellValueFactory(c -> new ReadOnlyStringWrapper(c.getValue().getSerieFolio()));
        TableColumn<TablaExtractor, String> mensaje = new TableColumn<>("Mensaje");
        mensaje.setCellValueFactory(c -> new ReadOnlyStringWrapper(c.getValue().getMensaje()));
        serieFolio.setPrefWidth(100);
        mensaje.setPrefWidth(400);
        tabla.getColumns().add(serieFolio);
        tabla.getColumns().add(mensaje);
        tabla.itemsProperty().bind(controller.properties.registrosProperty());

        Button play = new Button("Play");
        play.setId("play");
        play.setOnAction(ev -> controller.play());
        play.disableProperty().bind(controller.properties.disablePlayProperty());
        Button stop = new Button("Stop");
        stop.setId("stop");
        stop.setOnAction(ev -> controller.stop());
        stop.disableProperty().bind(controller.properties.disableStopProperty());
        Button config = new Button("Configuración");
        config.setId("config");
        config.setOnAction(ev -> controller.config());

        BorderPane root = new BorderPane(tabla);
        root.setTop(new HBox(5, play, stop, config));
        controller.tabla = tabla;
        controller.inicializarConfiguracion();

        Stage stage = new Stage();
        stage.setTitle(titulo);
        stage.getIcons().add(Util.getLogoCorasa());
        stage.setScene(new Scene(root, 600, 400));
        return stage;
    }
}
