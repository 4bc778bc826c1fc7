/*
 * Deserializes a JasperPrint report from crash.jasperprint in the working directory and exports it
 * as HTML into output.html. The steps run in one fixed order: open the output stream, read the
 * report, hand both to JRHtmlExporter as parameters, export, then close the stream.
 */
package org.telvozo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRHtmlExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporterParameter;

public class JasperC2CompilerCrash {
    
    public static void main(String[] args) throws JRException, FileNotFoundException, IOException, ClassNotFoundException {
        Map<Object,Object> exportParameters = new HashMap<Object,Object>();
        
        // using the HTML exporter to do some work
        File out = new File("output.html");
        // Created before the input is read, so output.html exists even when reading
        // crash.jasperprint fails.
        OutputStream os = new FileOutputStream(out);
        
        String fileName = "crash.jasperprint";
        
        // read the serialized report
        ObjectInputStream obIn = new ObjectInputStream(new FileInputStream(fileName));
        Object res = obIn.readObject();
        obIn.close();
        // Throws ClassCastException if the file holds another type.
        JasperPrint jasperPrint = (JasperPrint) res;
        
        JRHtmlExporter exporter = new JRHtmlExporter();
        
        exportParameters.put(JRHtmlExporterParameter.JASPER_PRINT, jasperPrint);
        exportParameters.put(JRHtmlExporterParameter.OUTPUT_STREAM, os);
        
        // The exporter takes its source report and target stream only from this map.
        exporter.setParameters(exportParameters);
        
        // create the HTML report
        exporter.exportReport();
        os.close();
    }
    
}
