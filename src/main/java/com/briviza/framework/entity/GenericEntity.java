package com.briviza.framework.entity;

import java.io.Serializable;

/**
 * 实体对象基类，表示对象可进行持久化操作
 * 
 */
public class GenericEntity implements Serializable
{
}
