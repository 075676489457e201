package net.dralafen;

/**
 * 缓存模式
 *     NO_CACHE:不使用缓存，全部走网络
 *     REQUEST_FAILED_READ_CACHE:先走网络，请求失败再走缓存
 *     IF_NONE_CACHE_REQUEST:先走缓存，缓存没有，则走网络
 *     FIRST_CACHE_THEN_REQUEST:先使用缓存，不管是否存在，仍然请求网络
 *
 */
public enum CacheMode {

    /**
     * 默认模式
     */
    DEFAULT,

    /**
     * 不使用缓存，请求网络
     */
    NO_CACHE,

    /**
     * 先走网络
     * 请求失败再走缓存
     */
    REQUEST_FAILED_READ_CACHE,

    /**
     * 先走缓存，缓存没有，则走网络
     */
    IF_NONE_CACHE_REQUEST,

    /**
     * 先使用缓存，不管是否存在，仍然请求网络
     */
    FIRST_CACHE_THEN_REQUEST
}
