/*
 * Holds one row as strings apart from id. status carries the accuracy column and label carries the
 * condominio column.
 */
package model;

/**
 * One recorded point of the rondin, as read from t_rondines_ubicaciones.
 */
public final class RouteRecord {
    public int id;
    public String date;
    public String latitude;
    public String longitude;
    public String comments;
    public String label;
    public String status;
    public String imageName;
}
