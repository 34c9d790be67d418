package models;

/**
 * The map screen keeps a DataHolder field (Main_Activity.dataHolder) that nothing reads or
 * assigns; the class has no members of its own.
 */
public final class DataHolder {
}
