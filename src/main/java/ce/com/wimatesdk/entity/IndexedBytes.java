/*
 * Holds a byte array together with an ordering index that starts at -1.
 */
package ce.com.wimatesdk.entity;

/**
 * 有序数据扩展实体
 *
 */
public final class IndexedBytes {

    public int index = -1;
    public byte[] bytes;

}
