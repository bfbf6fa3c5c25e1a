<#assign Name = javaTableName?cap_first>
<#assign extType = {"Integer":"int", "Long":"int", "Double":"float", "Float":"float", "BigDecimal":"float", "Date":"date", "Boolean":"boolean"}>
/**
 * ${comment!}数据模型，生成时间 ${datetime}
 */
Ext.define('${extjspPackage}.${javaTableName}.${Name}Model', {
	extend: 'Ext.data.Model',
	fields: [
<#list columns as c>
		{name: '${c.javaName}', type: '${extType[c.javaType]!"string"}'<#if c.javaType == "Date">, dateFormat: 'time'</#if>}<#sep>,</#sep> // ${c.comment!}
</#list>
	]
});
