package app.data.proxy;

import io.realm.BaseRealm;
import io.realm.ManagedListOperator;
import io.realm.internal.OsList;

import java.util.Locale;

/**
 * Float 列表操作
 *
 * @see ManagedListOperator
 */
public final class RealmFloatList extends ManagedListOperator {

    /**
     * RealmFloatList 构造函数，初始化一个 Float 列表操作实例，并设置其绑定的 Realm 及底层列表
     *
     * @param realm Realm
     * @param osList OsList 类型的列表实例
     * @param clazz Realm 模型类
     */
    public RealmFloatList(BaseRealm realm, OsList osList, Class<?> clazz) {
        super(realm, osList, clazz);
    }

    /**
     * 添加值
     *
     * @param value 任意类型的值（不为空）
     */
    @Override
    public void addValue(Object value) {
        // Expects a non-null Number and narrows it to float, so a long 16777217 is stored as
        // 16777216.0 and a double 0.1 becomes 0.1f.
        OsList.nativeAddFloat(list.nativePtr, ((Number) value).floatValue());
    }

    /**
     * 验证值是否符合 Realm 类型
     *
     * @param value 任意类型的值（可为空）
     */
    @Override
    public void validateValue(Object value) {

        // null passes validation, but the add, insert and set methods cast without a null check,
        // so they expect non-null values.
        if (value == null) {
            return;
        }

        // 若值不符合 Realm 类型
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    Number.class.getName(),
                    value.getClass().getName()
            ));
        }
    }

    /**
     * 获取值
     *
     * @param index 列表索引
     * @return 任意类型的值
     */
    @Override
    public Object getValue(int index) {
        return (Float) list.getValue(index);
    }

    /**
     * 插入值
     *
     * @param index 列表索引
     * @param value 任意类型的值（不为空）
     */
    @Override
    public void insertValue(int index, Object value) {
        // Same float narrowing as addValue.
        OsList.nativeInsertFloat(list.nativePtr, index, ((Number) value).floatValue());
    }

    /**
     * 设置值
     *
     * @param index 列表索引
     * @param value 任意类型的值（不为空）
     */
    @Override
    public void setValue(int index, Object value) {
        // Overwrites the element at index with the same float narrowing.
        OsList.nativeSetFloat(list.nativePtr, index, ((Number) value).floatValue());
    }
}
