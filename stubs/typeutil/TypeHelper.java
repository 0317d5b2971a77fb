package typeutil;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

import support.GsonLogger;

/** Stands for Gson's reflection helper, handing on to Gson's ReflectionHelper. */
public final class TypeHelper {
    public static final GsonLogger logger = new GsonLogger();

    public static String describe(Constructor constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
