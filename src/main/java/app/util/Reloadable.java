package app.util;

public interface Reloadable {

    /**
     * 获取该页面的布局
     * @return 布局资源 id
     */
    int getLayoutId();

    /**
     * 重新加载
     */
    void refresh();


    /**
     * reset does nothing, so the target is ignored and even null has no effect.
     */
    final class Defaults {
        /**
         * 默认实现为空
         * @param target  目标
         */
        public static void reset(Reloadable target) {

        }
    }
}
