<#assign Name = javaTableName?cap_first>
<#assign pk = primaryKey!columns[0]>
<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE mapper PUBLIC "-//mybatis.org//DTD Mapper 3.0//EN" "http://mybatis.org/dtd/mybatis-3-mapper.dtd">
<#macro p c>${"#"}{${c.javaName},jdbcType=${c.jdbcType}}</#macro>
<!-- ${comment!} 生成时间 ${datetime} -->
<mapper namespace="${Name}">
	<resultMap id="${javaTableName}Map" type="${entityPackage}.${Name}">
<#list columns as c>
		<result column="${c.name}" property="${c.javaName}" jdbcType="${c.jdbcType}"/>
</#list>
	</resultMap>

	<sql id="where">
		<where>
<#list columns as c>
			<if test="<#if c.javaType == "String">@Ognl@isNotEmpty(${c.javaName})<#else>${c.javaName} != null</#if>">AND ${c.name} = <@p c/></if>
</#list>
		</where>
	</sql>

	<insert id="insert" parameterType="${entityPackage}.${Name}" useGeneratedKeys="true" keyProperty="${pk.javaName}">
		INSERT INTO ${name} (<#list columns as c>${c.name}<#sep>, </#list>)
		VALUES (<#list columns as c><@p c/><#sep>, </#list>)
	</insert>

	<update id="update" parameterType="${entityPackage}.${Name}">
		UPDATE ${name} SET <#list columns?filter(c -> c.name != pk.name) as c>${c.name} = <@p c/><#sep>, </#list>
		WHERE ${pk.name} = <@p pk/>
	</update>

	<delete id="delete">
		DELETE FROM ${name} WHERE ${pk.name} = <@p pk/>
	</delete>

	<select id="load" resultMap="${javaTableName}Map">
		SELECT * FROM ${name} WHERE ${pk.name} = <@p pk/>
	</select>

	<select id="query" resultMap="${javaTableName}Map">
		SELECT * FROM ${name}
		<include refid="where"/>
		<choose>
<#list columns as c>
			<when test='orderField == "${c.javaName}"'>ORDER BY ${c.name}</when>
</#list>
			<otherwise>ORDER BY ${pk.name}</otherwise>
		</choose>
		<if test='orderSeq == "desc" or orderSeq == "DESC"'>DESC</if>
	</select>

	<select id="count" resultType="int">
		SELECT COUNT(*) FROM ${name}
		<include refid="where"/>
	</select>
</mapper>
