/*
 * Stores and reads single values in the private "share_data" preferences file, choosing the typed
 * getter or setter from the runtime type of the value passed in. Reads return a value of the
 * default's type, or null for any unsupported type. Writes store other non-null objects as their
 * toString text and then go through EditorCommitter, which prefers the asynchronous apply and
 * falls back to commit.
 */
package com.obvetia;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Both methods open the same file on every call. Reading a key that was stored under a different
 * type makes SharedPreferences throw ClassCastException. A null default returns null without
 * reading anything.
 */
public class SharedPrefsUtil {

    /**
     * 获取保存的数据
     * @return Object
     */
    public static Object getPreference(Context context, String key, Object defaultObject) {
        // 根据context实例和NAME获取SharedPreferences实例——sp
        SharedPreferences sp = context.getSharedPreferences("share_data",
                Context.MODE_PRIVATE);

        // defaultObject是用户设置的默认数据
        // 如果defaultObject是String类型
        if (defaultObject instanceof String) {
            // 返回默认String数据
            return sp.getString(key, (String) defaultObject);

            // 如果defaultObject是Integer类型
        } else if (defaultObject instanceof Integer) {
            // 返回默认Integer数据
            return sp.getInt(key, (Integer) defaultObject);

            // 如果defaultObject是Boolean类型
        } else if (defaultObject instanceof Boolean) {
            // 返回默认Boolean数据
            return sp.getBoolean(key, (Boolean) defaultObject);

            // 如果defaultObject是Float类型
        } else if (defaultObject instanceof Float) {
            // 返回默认Float数据
            return sp.getFloat(key, (Float) defaultObject);

            // 如果defaultObject是Long类型
        } else if (defaultObject instanceof Long) {
            // 返回默认Long数据
            return sp.getLong(key, (Long) defaultObject);

        } else {
            // 不是以上数据类型的话返回null
            return null;
        }

    }

    /**
     * 保存数据
     */
    public static void putPreference(Context context, String key, Object object) {
        // 根据context实例和NAME获取SharedPreferences实例——sp
        SharedPreferences sp = context.getSharedPreferences("share_data",
                Context.MODE_PRIVATE);
        // 获取sp的编辑部分——editor
        final SharedPreferences.Editor editor = sp.edit();
        // 如果object是String类型
        if (object instanceof String) {
            // editor保存String型数据
            editor.putString(key, (String) object);

            // 如果object是Integer类型
        } else if (object instanceof Integer) {
            // editor保存Integer型数据
            editor.putInt(key, (Integer) object);

            // 如果object是Boolean类型
        } else if (object instanceof Boolean) {
            // editor保存Boolean型数据
            editor.putBoolean(key, (Boolean) object);

            // 如果object是Float类型
        } else if (object instanceof Float) {
            // editor保存Float型数据
            editor.putFloat(key, (Float) object);

            // 如果object是Long类型
        } else if (object instanceof Long) {
            // editor保存Long型数据
            editor.putLong(key, (Long) object);

        } else if (object != null) {
            // Any other non-null value is stored as text. A null object writes nothing, but the
            // editor is still committed below.
            editor.putString(key, object.toString());
        }
        // Nothing reaches storage until this call.
        EditorCommitter.applyOrCommit(editor);

    }

    /**
     * Looks up Editor.apply by reflection once, at class initialisation, so commit can serve
     * platforms that lack it.
     */
    private static class EditorCommitter {
        private static final Method applyMethod = lookupApplyMethod();

        /**
         * apply writes to disk asynchronously. commit writes synchronously and is used when apply
         * was not found or when invoking it throws one of the caught exceptions.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (null != applyMethod) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }

            // Also reached when one of the exceptions above is swallowed, so the edit is never
            // silently dropped.
            editor.commit();
        }

        /**
         * Returns null instead of throwing when the method is absent.
         */
        private static Method lookupApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }
    }
}
