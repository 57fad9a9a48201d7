package com.welnora.external.activeandroid;

/**
 * Base of the stored protocol objects. Nothing in the app saves or loads them, so the base holds
 * no database state; @Table and @Column only name the row and its columns.
 */
public abstract class Model {
}
