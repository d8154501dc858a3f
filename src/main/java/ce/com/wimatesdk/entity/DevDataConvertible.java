package ce.com.wimatesdk.entity;

/**
 * DevData转换器
 */
public abstract class DevDataConvertible {

    /**
     * 转化
     */
    public abstract CEDevData toCEDevData();
}
