/*
 * Holds one rondin's slug, name and date; toString shows the name, then the date.
 */
package app.ui;

import java.io.Serializable;

public final class RondinItem
        implements Serializable {
    public String slug;
    public String name;
    public String date;

    public final String toString() {
        return name + " " + date;
    }
}
