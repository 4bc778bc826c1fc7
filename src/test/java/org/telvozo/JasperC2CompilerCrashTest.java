/*
 * Checks that JasperC2CompilerCrash.main, run with no arguments, turns crash.jasperprint into
 * output.html. One test exports a copied report and expects HTML-escaped text from both pages. The
 * other expects a missing report to throw and to leave the output empty.
 */
package org.telvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

// Runs in target/run (surefire's workingDirectory), so the shipped files at the root stay as they are.
public class JasperC2CompilerCrashTest {

    /**
     * Relative paths resolve against the working directory, the same place main reads from and
     * writes to.
     */
    private final Path report = Paths.get("crash.jasperprint");
    private final Path html = Paths.get("output.html");

    @Test
    public void exportsEachPageOfTheShippedReportAsHtml() throws Exception {
        // REPLACE_EXISTING lets reruns succeed when an earlier run left the copy behind.
        Files.copy(Paths.get(System.getProperty("basedir"), "crash.jasperprint"), report, StandardCopyOption.REPLACE_EXISTING);
        JasperC2CompilerCrash.main(new String[0]);
        String out = Files.readString(html);
        assertTrue(out, out.contains("Page one: Tom &amp; Jerry"));
        assertTrue(out, out.contains("Page two: 1 &lt; 2"));
    }

    @Test
    public void missingReportThrowsAndLeavesOutputEmpty() throws Exception {
        Files.deleteIfExists(report);
        // Non-empty content makes the zero-size check prove that main emptied an existing file.
        Files.writeString(html, "old");
        assertThrows(FileNotFoundException.class, () -> JasperC2CompilerCrash.main(new String[0]));
        assertEquals(0, Files.size(html));
    }
}
