/*
 * Helpers for IFML port definitions. They find the NavigationFlow contained in a PortDefinition,
 * URL-decode text as UTF-8, and resolve a port definition's id from the model file named in an EMF
 * proxy's text.
 */
package ifml.ui.generator.services;

import IFML.Core.NavigationFlow;
import IFML.Core.PortDefinition;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.eclipse.emf.ecore.EObject;

public class PortDefinitionParser {
    public static NavigationFlow getNavFlowIn(PortDefinition pd) {	
        ConsolePrinter.println("SERVICE1: " + pd.getId());
        NavigationFlow nav = null;
        
        // Returns the first NavigationFlow among the direct children, or null if there is none.
        for(EObject e : pd.eContents()) {
        	ConsolePrinter.println("from service:" + e.toString());
        	if(e instanceof NavigationFlow) {
        		nav = (NavigationFlow) e;
        		break;
        	}
        }
    	return nav;
    }
    
    public static String decodeValue(String value) {
        try {
            return URLDecoder.decode(value, StandardCharsets.UTF_8.toString());
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException(ex.getCause());
        }
    }

    public static String getPortDefinitionId(String proxy, String name) {
		try {
			
			if (proxy.contains("eProxyURI:")) {
				// Keeps the text after "eProxyURI: platform:/" and drops its final character, the
				// closing parenthesis of the proxy's toString.
				String proxyURI = proxy.split("eProxyURI: platform:/")
								   [1].substring(0, proxy.split("eProxyURI: platform:/")
								   [1].length() - 1);
				String[] files = proxyURI.split("#");
				// Only the part before "#" is used. "resource/proj/m.core" becomes
				// "../proj/m.core", relative to the working directory.
				String fileName = decodeValue(files[0].replaceFirst("resource", "..")); 
				File f = new File(fileName);
				Scanner reader = new Scanner(f);
				String data;
				while (reader.hasNextLine()) {
					data = reader.nextLine();
					if(data.contains("PortDefinition")) {
						// Because the closing quote is not required, name "Port" also matches
						// "Port2". The value of the id attribute on the same line is returned.
						if(data.contains("name=" + "\"" + name)){
                            reader.close();
							return data.split("id=\"")[1].split("\"")[0];
						}
					}
				}
				reader.close();
				return "not found";
			}else {
				return "not found";
			}
		}catch (Exception e) {
            e.printStackTrace();
            ConsolePrinter.println("error in SelectionName.java");
            ConsolePrinter.println(e.toString());
			return "An error occurred.";
		}		
	}
}
