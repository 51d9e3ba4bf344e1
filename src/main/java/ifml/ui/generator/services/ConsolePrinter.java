package ifml.ui.generator.services;

/**
 * Prints the services' messages for the generator's console.
 */
public class ConsolePrinter {
    public static void println(String message) {
        System.out.println(message);
    }
}
