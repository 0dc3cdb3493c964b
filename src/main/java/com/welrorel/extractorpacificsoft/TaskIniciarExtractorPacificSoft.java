package com.welrorel.extractorpacificsoft;

import com.welrorel.cfdicore.ux.OpenCorasaDialogs;
import com.welrorel.cfdicore.ux.extractor.ExtractorProperties;
import com.welrorel.extractorpacificsoft.configuracion.ConfiguracionPacificSoft;

import javafx.concurrent.Task;

import org.apache.log4j.Logger;

/**
 * Clase asíncrona que inicia el plugin
 */
public class TaskIniciarExtractorPacificSoft extends Task<Void> {
    private final Logger logger = Logger.getLogger(TaskIniciarExtractorPacificSoft.class);

    private final ExtractorProperties controller;

    private BDMonitorPacificSoft mon;

    /**
     * Constructor de clase
     * @param controller las propiedades de la pantalla principal del plugin
     */
    public TaskIniciarExtractorPacificSoft(ExtractorProperties controller) {
        this.controller = controller;
    }

    /**
	 * Monitorea la base de datos de manera asíncrona hasta que la tarea se cancela, esperando entre cada revisión
     * el retraso configurado (mínimo 2000 ms); los errores se registran en el log
	 * @return Siempre regresa un valor nulo
	 */
    // CHECKSTYLE:OFF
    @Override
    public Void call() {
        try {
            // The monitor is built once per task. If its constructor fails, a dialog is shown and
            // the task ends without retrying.
            if (mon == null) {
                mon = new BDMonitorPacificSoft();
                while (!isCancelled()) {
                    try {
                        // Monitoring errors are logged, and the loop continues with the next cycle
                        // after a wait.
                        mon.monitorear(controller);
                        // Delays under 2000 ms are raised to 2000, so a setting of 500 waits 2000
                        // ms.
                        if (ConfiguracionPacificSoft.getInstance().getDelayMs() >= 2000) {
                            Thread.sleep(ConfiguracionPacificSoft.getInstance().getDelayMs());
                        } else {
                            Thread.sleep(2000);
                        }
                    } catch (Exception e) {
                        logger.error("Error al monitorear base de datos.", e);
                        // A failed cycle also waits the minimum 2000 ms before retrying.
                        if (!isCancelled()) {
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException ie) {
                                // detener() interrupts this wait, and the loop exits on isCancelled.
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            OpenCorasaDialogs.openStackTrace("Error al iniciar monitor de carpetas.", ex);
            logger.error("Error al iniciar monitor de carpetas.", ex);
        }
        return null;
    }
    // CHECKSTYLE:ON

    /**
     * Método para detener la tarea en curso
     */
    public void detener() {
        // cancel() interrupts the thread. The interrupted sleep is logged as an error, and the
        // loop then exits on isCancelled.
        cancel();
        mon = null;
    }
}
