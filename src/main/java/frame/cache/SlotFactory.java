package frame.cache;

/**
 * 缓存元素的创建工厂
 */
public interface SlotFactory {
    /**
     * 创建缓存元素
     * @param index 元素的序号
     * @return 缓存元素
     */
    FrameCacheEntry create(int index);
}
