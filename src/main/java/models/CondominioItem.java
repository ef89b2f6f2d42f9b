/*
 * Plain holder filled by getCondominios from id_condominio and nombre.
 */
package models;

/**
 * One row of t_condominios.
 */
public final class CondominioItem {
    public int id;
    public String name;
}
