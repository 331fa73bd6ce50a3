package org.brironor.lib;

import android.util.Log;

import java.lang.reflect.Method;

public class ReflectHelper {
	/**
     * 调用一个对象的方法
     * obj 要调用方法的对象
     * methodname 方法名
     * types 参数类型数组
     * values 参数值数组
     */
    public static Object callMethod(Object obj, String methodname, Class<?>[] types, Object[] values)
    {
        // A null obj throws NullPointerException here, before the try block.
        Class<?> classz = obj.getClass();
        Object retValue = null;

        try
        {
            // getMethod sees only public methods, including inherited ones; any failure is logged
            // and null is returned, so null also stands for a failed call.
            Method method = classz.getMethod(methodname, types);
            retValue = method.invoke(obj, values);
        }
        catch (NoSuchMethodException e)
        {
        	Log.v("ReflectHelper", e.getMessage());
        }
        catch (Exception e)
        {
        	Log.v("ReflectHelper", e.toString());
        }

        return retValue;
    }

    /**
     * 调用一个类的静态方法
     * classz 指定一个类的Class对象
     * methodname 方法名
     * types 参数类型数组
     * values 参数值数组
     */
    public static Object callStaticMethod(Class<?> classz, String methodname, Class<?>[] types, Object[] values)
    {
        Object retValue = null;

        try
        {
            // getDeclaredMethod finds only methods declared on this class, not inherited ones;
            // setAccessible lets non-public methods be called.
            Method method = classz.getDeclaredMethod(methodname, types);
            method.setAccessible(true);
            retValue = method.invoke(null, values);
        }
        catch (NoSuchMethodException e)
        {
        	Log.v("ReflectHelper", e.getMessage());
        }
        catch (Exception e)
        {
        	Log.v("ReflectHelper", e.toString());
        }

        return retValue;
    }

    /**
     * 调用一个类的静态方法
     * 该重载方法使用字符串的类名获取Class对象
     */
    public static Object callStaticMethod(String className, String methodname, Class<?>[] types, Object[] values)
    {
        Object retValue = null;
        try
        {
            Class<?> classz = Class.forName(className);
            // A missing class is logged and gives null, the same result as a failed or
            // null-returning call.
            retValue = callStaticMethod(classz, methodname, types, values);
        }
        catch (ClassNotFoundException e)
        {
        	Log.v("ReflectHelper", e.getMessage());
        }
        return retValue;
    }
}
