// Stand-in: a shrunk helper; y rounds a value to the nearest whole number.
package d.e.a.b;

public class a_2 {
    public static long y(double value) {
        return Math.round(value);
    }
}
