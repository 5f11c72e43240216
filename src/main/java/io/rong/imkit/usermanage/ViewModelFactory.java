package io.rong.imkit.usermanage;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.rong.imkit.base.BaseViewModel;

public class ViewModelFactory implements ViewModelProvider.Factory {

    @Nullable
    private final Object[] params;

    /**
     * 使用给定的可变数量参数列表创建ViewModel工厂类的新实例。
     *
     * @param params 任意数量的参数，将在创建ViewModel实例时使用，例如Application、Repository、Bundle等。
     */
    public ViewModelFactory(@Nullable Object... params) {

        // The varargs array is kept as given; calling with no arguments yields an empty array, and
        // an explicit null array stays null.
        this.params = params;
    }

    /**
     * <p>
     * 使用提供的 {@link ViewModel} 类创建一个新的 {@link ViewModel} 实例，并根据类型 {@code A} 的参数。
     * </p>
     *
     * <p>
     * 此方法使用反射查找具有构造函数签名 {@code (A)} 的构造函数，并使用给定的参数实例化 ViewModel。
     * </p>
     *
     * @param <T>        要创建的 ViewModel 的类型。
     * @param <A>        ViewModel 构造函数所需的参数类型。
     * @param modelClass 要创建的 ViewModel 的类。
     * @param paramType  ViewModel 构造函数所需的参数类型。
     * @return 已初始化具有所需构造函数参数的 ViewModel 实例。
     * @throws RuntimeException 如果无法创建 ViewModel，则抛出此异常。
     */

    private <T extends ViewModel, A> T createViewModel(Class<T> modelClass, Class<A> paramType) {
        // 使用指定类型的参数。
        A param = getParam(paramType, 0);
        // When no matching argument was supplied, param is null, and the constructor still runs
        // with null instead of failing here.
        try {
            // 寻找签名为 (A) 的构造函数
            return modelClass.getConstructor(paramType).newInstance(param);
        } catch (Exception e) {
            throw new RuntimeException("Failed to create ViewModel: " + modelClass.getSimpleName(), e);
        }
    }

    /**
     * <p>
     * 从参数列表中取出指定的参数。
     * </p>
     *
     * <p>
     * 此方法通过索引位置从参数列表中检索参数。如果该参数不存在或无法转换为指定的类型
     * {@code T}，则返回 {@code null}。
     * </p>
     *
     * @param <T>    参数类型。
     * @param paramType 参数的 {@link Class}。
     * @param index  参数在列表中的索引。
     * @return 在给定索引处的参数，如果不存在或无法转换为 {@code T} 类型，则返回 {@code null}。
     */

    @Nullable
    private <T> T getParam(Class<T> paramType, int index) {
        // 如果参数不存在或无法转换为类型 T，则返回 null。
        if (params == null || params.length <= index || !paramType.isInstance(params[index])) {
            // A missing index and a type mismatch both yield null, so callers cannot tell the two
            // cases apart.
            return null;
        }
        // 使用指定类型的参数。
        return (T) params[index];
    }

    /**
     * 创建一个新的 {@link ViewModel} 实例。
     *
     * <p>此方法用于创建指定类的 {@link ViewModel} 实例。如果提供的类是 {@link BaseViewModel}
     * 或其子类，则会使用 {@link Bundle} 参数初始化 {@link ViewModel}。否则，将尝试使用默认
     * 构造函数实例化 {@link ViewModel}。</p>
     *
     * @param modelClass 要创建的 {@link ViewModel} 类。
     * @param <T>        {@link ViewModel} 的类型。
     * @return 创建的 {@link ViewModel} 实例。
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Every BaseViewModel subclass must declare a public constructor taking a Bundle, or
        // creation fails with a RuntimeException.
        if (BaseViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // Only the first argument is checked; if it is not a Bundle, the view model
                // receives null.
                Bundle bundle = getParam(Bundle.class, 0);
                return (T) modelClass.getConstructor(Bundle.class).newInstance(bundle);
            } catch (Exception e) {
                throw new RuntimeException("Failed to create ViewModel: " + modelClass.getSimpleName(), e);
            }
        } else {
            try {
                // Other view models need an accessible no-argument constructor; the other
                // constructor arguments are ignored for them.
                return modelClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
