/*
 * Tests function definition and calls by wrapping each body in class Main and running it through
 * the Facade singleton with no input. Each test compares the printed text (one line per write) or
 * the exception type thrown. SUB and REP are shared definitions prepended to a program. The cases
 * cover argument binding, the type of a call, partial application into func values, unknown names,
 * != and if without else.
 */
package plp.funcoo.expressions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.ParameterNumberIncorrect;
import plp.funcoo.exceptions.ParameterTypeIncorrect;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.facade.Facade;

class FunctionsTest {

    static final String SUB = "def sub(int a, int b) { a - b } ";
    /**
     * Recursive: rep(3, "ab") is "ab" ++ rep(2, "ab") and so on down to n = 0, giving "ababab".
     */
    static final String REP = "def rep(int n, string s) { if (n <= 0) \"\" else s ++ rep(n - 1, s) } ";

    static String main(String body) throws Exception {
        return Facade.gerInstance().execute("class Main { " + body + " }");
    }

    @Test
    void bindsParametersInOrder() throws Exception {
        assertEquals("7\nababab\n", main(SUB + REP + "def main() { write(sub(10, 3)); write(rep(3, \"ab\")) }"));
        // Inside sub the parameter a (1) hides the field a, while the argument a is the field (5),
        // so 1 - 5 = -4.
        assertEquals("-4\n", main("int a = 5; " + SUB + "def main() { write(sub(1, a)) }"));
        assertThrows(ParameterTypeIncorrect.class, () -> main(REP + "def main() { write(rep(\"ab\", 3)) }"));
        assertThrows(ParameterNumberIncorrect.class, () -> main(SUB + "def main() { write(sub(1, 2, 3)) }"));
        assertThrows(ParameterTypeIncorrect.class,
                () -> main("def f(int a, int b, string c) { a } def main() { write(f(1, 2, 3)) }"));
    }

    @Test
    void typesTheValueOfACall() throws Exception {
        // r = 10 - 3 = 7, so r + 1 = 8; sub(5, 1) * 2 = 8.
        assertEquals("8\n8\n", main(SUB + "def main() { int r = sub(10, 3); write(r + 1); write(sub(5, 1) * 2) }"));
    }

    @Test
    void appliesFunctionValuesPartially() throws Exception {
        // Too few arguments yield a func value that binds the leading parameters: g(3) = 10 - 3 =
        // 7, g(4) = 6, and after g = sub(20), g(3) = 17. h(1) = 10 - 3 - 1 = 6, and k(3, 1) + 100
        // = 106.
        assertEquals("7\n6\n17\n6\n106\n", main(SUB + "def f3(int a, int b, int c) { a - b - c } def main() {"
                + " func g = sub(10); write(g(3)); write(g(4)); g = sub(20); write(g(3));"
                + " func h = f3(10, 3); write(h(1)); func k = f3(10); write(k(3, 1) + 100) }"));
        assertEquals("abab\n", main(REP + "def main() { func r = rep(2); write(r(\"ab\")) }"));
    }

    @Test
    void rejectsACallOfAnUnknownName() {
        // A bare call of an unknown name reports MethodNotDeclared, but the same call under unary
        // minus reports VarNotDeclared.
        MethodNotDeclared e = assertThrows(MethodNotDeclared.class, () -> main("def main() { write(h(1)) }"));
        assertEquals("Method: h, not Declared", e.getMessage());
        assertThrows(VarNotDeclared.class, () -> main("def main() { write(-h(1)) }"));
    }

    @Test
    void comparesWithNotEquals() throws Exception {
        assertEquals("true\nfalse\n", main("def main() { write(3 != 4); write(\"a\" != \"a\") }"));
    }

    @Test
    void goesOnAfterAnIfWithoutElse() throws Exception {
        // The expected output shows sign(-5) yields -1 and sign(0) yields 0, while sign(7) skips
        // both ifs and ends with 1. Inside the loop, i still reaches 3 after the true if.
        assertEquals("-1\n0\n1\num\n3\n", main("def sign(int n) { if (n < 0) -1; if (n == 0) 0; 1 } def main() {"
                + " write(sign(-5)); write(sign(0)); write(sign(7)); int i = 0;"
                + " while (i < 3) { if (i == 1) write(\"um\"); i = i + 1 }; write(i) }"));
    }
}
