/*
 * Drives ExecutionForm directly. texto1 takes the program and texto3 the input; button1 runs it
 * and writes the output or the error message to texto2, and button2 empties all three fields.
 */
package plp.funcoo.forms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Drives the window itself; it needs a display (the README runs the tests under Xvfb).
 */
class ExecutionFormTest {

    @Test
    void runsShowsErrorsAndClears() throws Exception {
        // invokeAndWait builds and uses the window on the Swing event thread and waits for it, so
        // an assertion failure inside the lambda fails the test.
        SwingUtilities.invokeAndWait(() -> {
            ExecutionForm form = new ExecutionForm();
            try {
                form.texto1.setText("class Main { int x = 10; def main() { write(x + 5); write(\"a\" ++ \"b\");"
                        + " write(length(\"abc\")); write(x > 3 && ~(x == 4) || false) } }");
                // doClick runs the action listeners before returning, so texto2 can be read
                // straight away.
                form.button1.doClick();
                assertEquals("15\nab\n3\ntrue\n", form.texto2.getText());

                form.texto1.setText("class Main { int x = 0, string t = \"\";"
                        + " def main() { read(x); read(t); write(x + 1); write(t) } }");
                form.texto3.setText("41, \"oi\"");
                form.button1.doClick();
                assertEquals("42\noi\n", form.texto2.getText());

                form.texto1.setText("class Main { def main() { write(y) } }");
                form.button1.doClick();
                // A type error appears as its message in texto2 instead of being thrown.
                assertEquals("Variable: y, not Declared", form.texto2.getText());

                form.texto1.setText("class Main { def main() { write(1 # 2) } }");
                form.button1.doClick();
                assertTrue(form.texto2.getText().startsWith("Lexical error"));

                form.button2.doClick();
                // The concatenation is empty only when all three fields are empty.
                assertEquals("", form.texto1.getText() + form.texto3.getText() + form.texto2.getText());
            } finally {
                // The window is disposed in finally, so a failed assertion does not leave it open.
                form.dispose();
            }
        });
    }
}
