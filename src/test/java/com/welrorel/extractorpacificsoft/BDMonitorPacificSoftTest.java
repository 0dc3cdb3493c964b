/*
 * Integration tests that run the PacificSoft extractor against the MySQL database named by the
 * bd.* system properties. Before each test, limpiar points the shared ConfiguracionPacificSoft
 * singleton at that database and empties the cut, sale and processed tables and the branch folder.
 * Each test then inserts cuts (tblcortes) and tickets (tblgralventas) and runs one of three
 * things: BDMonitorPacificSoft.monitorear directly, the plug-in window's play and stop buttons, or
 * TaskIniciarExtractorPacificSoft on its own thread. The checks cover the TXT files under
 * Sucursales/A/I, the folios returned by getProcesados and the registros list of
 * ExtractorProperties.
 */
package com.welrorel.extractorpacificsoft;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionCFDi;
import com.welrorel.cfdicore.ux.extractor.ExtractorProperties;
import com.welrorel.extractorpacificsoft.bd.PacificSoftBDE;
import com.welrorel.extractorpacificsoft.configuracion.ConfiguracionPacificSoft;

import java.io.File;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import javafx.scene.Scene;
import javafx.scene.control.Button;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.sql2o.Connection;

/**
 * Pruebas contra la base de datos que indican las propiedades bd.* (ver pom.xml)
 */
class BDMonitorPacificSoftTest {

    /**
     * Taken once when the class loads, so every cut and ticket in a run is dated from the same
     * day.
     */
    private static final LocalDate HOY = LocalDate.now();
    /**
     * Absolute, so the folder registered for series A in ConfiguracionCFDi and the paths built by
     * txt() name the same place whatever the monitor resolves against.
     */
    private static final Path SUCURSAL = Path.of("Sucursales", "A").toAbsolutePath();

    /**
     * Separate connection to the database the monitor reads, used to seed rows and to read back
     * the processed folios.
     */
    private PacificSoftBDE bd;

    @BeforeAll
    static void iniciarFx() {
        // Needed because the plug-in opens windows and the monitor's registros are read after
        // draining the JavaFX queue; iniciar tolerates JavaFX having been started by another test
        // class.
        Fx.iniciar();
    }

    /**
     * Runs before every test and rewrites the whole singleton, so the wrong password set by
     * unCicloFallidoEsperaAntesDeReintentar does not leak into later tests. Only series A gets a
     * branch folder here; reglasDelCorte relies on series B having none.
     */
    @BeforeEach
    void limpiar() throws Exception {
        ConfiguracionPacificSoft c = ConfiguracionPacificSoft.getInstance();
        c.setServidor(System.getProperty("bd.servidor"));
        c.setBd(System.getProperty("bd.nombre"));
        c.setUsuario(System.getProperty("bd.usuario"));
        c.setPasswordBD(System.getProperty("bd.password"));
        // 2000 ms between monitoring cycles; the sleep in playMonitoreaYStopLoDetiene and the
        // error bound in unCicloFallidoEsperaAntesDeReintentar are sized against it.
        c.setDelayMs(2000);
        ConfiguracionCFDi.getInstance().agregarConfiguracion("sucursal.A", SUCURSAL.toString());
        bd = new PacificSoftBDE(c.getServidor(), c.getBd(), c.getUsuario(), c.getPasswordBD());
        try (Connection con = bd.getConnection()) {
            for (String tabla : new String[]{"tblcortes", "tblgralventas", "corasa.procesados"}) {
                // Emptying corasa.procesados too matters: a folio left there from an earlier run
                // would keep the monitor from writing it again.
                con.createQuery("DELETE FROM " + tabla).executeUpdate();
            }
        }
        if (Files.exists(SUCURSAL)) {
            try (Stream<Path> archivos = Files.walk(SUCURSAL)) {
                // Reverse order deletes files and inner folders before the folders that hold them,
                // since File.delete does not remove a non-empty directory.
                archivos.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    /**
     * Folios carry a dash as stored ("A-11"), while the TXT files and registros use the folio
     * without it ("A11").
     */
    private void corte(LocalDate fecha, String hora, String folio) {
        try (Connection con = bd.getConnection()) {
            con.createQuery("INSERT INTO tblcortes (FECHA_COR, HORA_COR, IMP_COR, FOL_COR, TIP_COR) VALUES (:fecha, :hora, 0, :folio, 3)")
                    .addParameter("fecha", fecha).addParameter("hora", hora).addParameter("folio", folio).executeUpdate();
        }
    }

    /**
     * Amounts arrive as text and become BigDecimal so "100.00" keeps its two decimals in the SQL
     * parameters.
     */
    private void ticket(String ref, LocalDate fecha, String sub, String iva) {
        try (Connection con = bd.getConnection()) {
            con.createQuery("INSERT INTO tblgralventas (REF_DOC, FEC_DOC, SUB_DOC, IVA_DOC) VALUES (:ref, :fecha, :sub, :iva)")
                    .addParameter("ref", ref).addParameter("fecha", fecha)
                    .addParameter("sub", new BigDecimal(sub)).addParameter("iva", new BigDecimal(iva)).executeUpdate();
        }
    }

    private static Path txt(String carpeta, String serieFolio) {
        // For example, txt("Pendientes", "A11") gives Sucursales/A/I/Pendientes/A11.txt, the same
        // layout as getTxtPendientes("I") on the branch.
        return SUCURSAL.resolve(Path.of("I", carpeta, serieFolio + ".txt"));
    }

    @Test
    void generaLaFacturaGlobalDelCorteUnaSolaVez() throws Exception {
        // Worked totals: subtotal 100.00 + 50.00 = 150.00, and total 150.00 + 16.00 IVA = 166.00.
        // Only T-1 carries a 0.16 tax line (base 100.00, amount 16.00).
        corte(HOY, "21:30:00", "A-11");
        ticket("T-1", HOY, "100.00", "16.00");
        ticket("T-2", HOY, "50.00", "0.00");
        ExtractorProperties properties = new ExtractorProperties();
        BDMonitorPacificSoft monitor = new BDMonitorPacificSoft();

        monitor.monitorear(properties);
        String contenido = Files.readString(txt("Pendientes", "A11"));
        assertTrue(contenido.startsWith("COMPROBANTE|A11|I|PUE|MXN|83296|01|150.00|166.00\n"), contenido);
        assertTrue(contenido.contains("CONCEPTO|01010101|1|1|ACT|Venta|100.00|100.00\n"
                + "IMPUESTOCONCEPTO|Trasladado|002|Tasa|0.16|100.00|16.00\n"), contenido);
        assertTrue(contenido.contains("CONCEPTO|01010101|2|1|ACT|Venta|50.00|50.00\n"), contenido);
        assertTrue(contenido.endsWith("IMPUESTOS|16.00\nTRASLADO|002|Tasa|0.16|16.00\n"), contenido);
        // The cut is recorded with its dash, exactly as it appears in tblcortes.
        assertEquals(List.of("A-11"), bd.getProcesados());
        // An empty action waits until every task queued earlier on the JavaFX thread has run, so
        // the registros added there are visible.
        Fx.en(() -> null);
        assertEquals("A11", properties.registrosProperty().get(0).getSerieFolio());

        // With the file deleted, a second cycle must not recreate it: A-11 is already processed,
        // and registros keeps its single entry.
        Files.delete(txt("Pendientes", "A11"));
        monitor.monitorear(properties);
        Fx.en(() -> null);
        assertFalse(Files.exists(txt("Pendientes", "A11")));
        assertEquals(1, properties.registrosProperty().size());
    }

    @Test
    void reglasDelCorte() throws Exception {
        // A las 00 el corte toma los tickets del día anterior.
        corte(HOY, "00:15:00", "A-21");
        // The ticket is dated yesterday; finding article 5 in A21's file shows that the 00:15 cut
        // looked back one day.
        ticket("T-5", HOY.minusDays(1), "10.00", "0.00");
        // Un folio que termina en 2 se relaciona con el mismo folio terminado en 1.
        corte(HOY.minusDays(1), "20:00:00", "A-12");
        // Un día sin tickets va a la carpeta de errores.
        corte(HOY.minusDays(5), "20:00:00", "A-31");
        // Una serie sin sucursal no se escribe ni se marca como procesada.
        corte(HOY, "20:00:00", "B-1");
        ExtractorProperties properties = new ExtractorProperties();

        new BDMonitorPacificSoft().monitorear(properties);
        Fx.en(() -> null);
        // assertAll reports every rule that fails, not just the first. A31 counts as processed
        // even though it went to Errores, and its message matches the general error TXT.validar
        // gives an invalid comprobante.
        assertAll(
            () -> assertTrue(Files.readString(txt("Pendientes", "A21")).contains("CONCEPTO|01010101|5|")),
            () -> assertTrue(Files.readString(txt("Pendientes", "A12")).contains("\nRELACIONADO|04|A11\n")),
            () -> assertTrue(Files.exists(txt("Errores", "A31"))),
            () -> assertTrue(properties.registrosProperty().stream().anyMatch(r -> r.getSerieFolio().equals("A31")
                    && r.getMensaje().equals("El comprobante no es válido."))),
            () -> assertTrue(properties.registrosProperty().stream().noneMatch(r -> r.getSerieFolio().equals("B1"))),
            () -> assertEquals(List.of("A-12", "A-21", "A-31"), bd.getProcesados().stream().sorted().toList()));
    }

    @Test
    void playMonitoreaYStopLoDetiene() throws Exception {
        ExtractorPacificSoftPlugin plugin = new ExtractorPacificSoftPlugin();
        Fx.en(() -> { plugin.inicializar(); return null; });
        // inicializar shows the window, and the buttons are found through their ids in its scene.
        Scene escena = Fx.ventana("Extractor PacificSoft").getScene();
        Button play = (Button) escena.lookup("#play");
        Button stop = (Button) escena.lookup("#stop");
        corte(HOY, "21:30:00", "A-11");
        ticket("T-1", HOY, "100.00", "16.00");

        Fx.en(() -> { play.fire(); return null; });
        // After play, only stop can be pressed.
        assertTrue(play.isDisabled() && !stop.isDisabled());
        esperar(txt("Pendientes", "A11"));
        Fx.en(() -> { stop.fire(); return null; });
        // This cut is inserted after stop; 7000 ms covers more than three 2000 ms cycles, so a
        // loop still running would have written A41.
        corte(HOY, "22:00:00", "A-41");
        Thread.sleep(7000);
        assertFalse(Files.exists(txt("Pendientes", "A41")));

        // A second play must pick the loop up again and write A41.
        Fx.en(() -> { play.fire(); return null; });
        esperar(txt("Pendientes", "A41"));
        // detener closes the window, so the next test that opens it starts from a hidden stage.
        Fx.en(() -> { stop.fire(); plugin.detener(); return null; });
    }

    @Test
    void unCicloFallidoEsperaAntesDeReintentar() throws Exception {
        // Makes every connection attempt fail. limpiar restores the password before the next test.
        ConfiguracionPacificSoft.getInstance().setPasswordBD("equivocada");
        StringWriter log = new StringWriter();
        WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
        // The appender captures what the task logs, and it is removed afterwards so later tests do
        // not write into this buffer.
        Logger.getLogger(TaskIniciarExtractorPacificSoft.class).addAppender(appender);
        TaskIniciarExtractorPacificSoft task = new TaskIniciarExtractorPacificSoft(new ExtractorProperties());
        Thread t = new Thread(task);
        t.start();
        Thread.sleep(1500);
        task.detener();
        t.join(5000);
        Logger.getLogger(TaskIniciarExtractorPacificSoft.class).removeAppender(appender);
        long errores = log.toString().lines().filter(l -> l.contains("Error al monitorear")).count();
        // With delayMs at 2000, a task that waits after each failure logs about one error in 1.5
        // s, while one that retries at once would log many; the bound of 2 leaves one spare.
        assertTrue(errores <= 2, errores + " ciclos fallidos en 1.5 s");
    }

    private static void esperar(Path archivo) throws InterruptedException {
        // Polls at most 150 times, 100 ms apart, giving up after 15 s.
        for (int i = 0; i < 150 && !Files.exists(archivo); i++) {
            Thread.sleep(100);
        }
        assertTrue(Files.exists(archivo), archivo.toString());
    }
}
