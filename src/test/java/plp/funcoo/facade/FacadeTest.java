/*
 * Runs whole programs through Facade.execute with a program and an input string. It checks the
 * printed output, the text returned for an ill-typed program, and the exceptions thrown for
 * declaration errors. Syntax and lexical errors, in either the program or the input, must surface
 * as ParseException. The last test feeds a program through System.in to executeConsole, which
 * returns error messages as text.
 */
package plp.funcoo.facade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

import parser.ParseException;
import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;

class FacadeTest {

    /**
     * Expected lines: 10 + 5 = 15, "a" ++ "b" = ab, length("abc") = 3, and true && ~false || false
     * = true.
     */
    static final String PROGRAM_1 = "class Main {\n  int x = 10;\n  def main() {\n    write(x + 5);\n"
            + "    write(\"a\" ++ \"b\");\n    write(length(\"abc\"));\n    write(x > 3 && ~(x == 4) || false)\n  }\n}";
    /**
     * The two reads take comma-separated input values in order, so "41, \"oi\"" gives x = 41 and t
     * = oi.
     */
    static final String PROGRAM_2 = "class Main {\n  int x = 0, string t = \"\";\n"
            + "  def main() { read(x); read(t); write(x + 1); write(t) }\n}";
    /**
     * Returned as the program's output rather than thrown.
     */
    static final String ILL_TYPED = "Erro: o programa está mal tipado.";

    static String run(String code, String input) throws Exception {
        return Facade.gerInstance().execute(code, input);
    }

    @Test
    void runsTheProgramsOfTheLanguage() throws Exception {
        assertEquals("15\nab\n3\ntrue\n", run(PROGRAM_1, ""));
        assertEquals("42\noi\n", run(PROGRAM_2, "41, \"oi\""));
        // The loop prints 0, then um at i = 1, then 2. 7 / 2 prints 3 and -3 * 2 prints -6.
        assertEquals("0\num\n2\n3\n-6\n", run("class Main {\n  def main() {\n    int i = 0;\n"
                + "    while (i < 3) { if (i == 1) write(\"um\") else write(i); i = i + 1 };\n"
                + "    write(7 / 2);\n    write(-3 * 2)\n  }\n}", ""));
        assertEquals("120\n", run("class Main {\n  def fat(int n) { if (n <= 1) 1 else n * fat(n - 1) }\n"
                + "  def main() { write(fat(5)) }\n}", ""));
        // The main method is in B, which inherits a = 1 from A. Nothing constructs an A, so its
        // constructor's write never appears, and the null field prints as null.
        assertEquals("1\nnull\n", run("class A { int a = 1; A(int v) { write(v) } }\n"
                + "class B extends A { A other = null; def main() { write(a); write(other) } }", ""));
    }

    @Test
    void reportsTypeErrors() throws Exception {
        VarNotDeclared undeclared = assertThrows(VarNotDeclared.class,
                () -> run("class Main { def main() { write(y) } }", ""));
        assertEquals("Variable: y, not Declared", undeclared.getMessage());
        // A field whose initializer has the wrong type yields the ill-typed text instead of an
        // exception.
        assertEquals(ILL_TYPED, run("class Main { int x = \"a\"; def main() { write(x) } }", ""));
        // Reading "oi" into the int x is reported the same way.
        assertEquals(ILL_TYPED, run(PROGRAM_2, "\"oi\""));
        assertThrows(ClassAlreadyDeclared.class,
                () -> run("class Main { def main() { write(1) } } class Main { def other() { 1 } }", ""));
        assertThrows(VarAlreadyDeclared.class,
                () -> run("class Main { def main() { int x = 1; int x = 2 } }", ""));
        // The parameter type names a class that is never declared.
        assertThrows(ClassNotDeclared.class, () -> run("class Main { def f(Other o) { 1 } }", ""));
    }

    @Test
    void reportsSyntaxAndLexicalErrorsAsParseException() {
        // Dropping the closing brace, an empty program, and a # in the program or in the input
        // each raise ParseException.
        assertThrows(ParseException.class, () -> run(PROGRAM_1.substring(0, PROGRAM_1.length() - 1), ""));
        assertThrows(ParseException.class, () -> run("", ""));
        assertThrows(ParseException.class, () -> run("class Main { def main() { write(1 # 2) } }", ""));
        assertThrows(ParseException.class, () -> run(PROGRAM_2, "41 #"));
    }

    @Test
    void consoleRunsTheProgramOnStandardInput() throws Exception {
        assertEquals("15\nab\n3\ntrue\n", console(PROGRAM_1));
        // The console returns the message of the ParseException that execute throws for the same
        // program.
        assertEquals(assertThrows(ParseException.class,
                () -> Facade.gerInstance().execute(PROGRAM_1.substring(0, PROGRAM_1.length() - 1))).getMessage(),
                console(PROGRAM_1.substring(0, PROGRAM_1.length() - 1)));
        assertEquals("Variable: y, not Declared", console("class Main { def main() { write(y) } }"));
    }

    /**
     * System.in is replaced by the program text and restored in finally, so later tests see the
     * real stream even if executeConsole throws.
     */
    private static String console(String code) {
        InputStream in = System.in;
        System.setIn(new ByteArrayInputStream(code.getBytes()));
        try {
            return Facade.gerInstance().executeConsole();
        } finally {
            System.setIn(in);
        }
    }
}
