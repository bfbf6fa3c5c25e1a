<#assign Name = javaTableName?cap_first>
/**
 * ${comment!}数据源，读取列表的Rows与Total，生成时间 ${datetime}
 */
Ext.define('${extjspPackage}.${javaTableName}.${Name}Store', {
	extend: 'Ext.data.Store',
	model: '${extjspPackage}.${javaTableName}.${Name}Model',
	pageSize: 20,
	remoteSort: true,
	proxy: {
		type: 'ajax',
		url: '${dir}/${javaTableName}/list',
		simpleSortMode: true,
		sortParam: 'orderField',
		directionParam: 'orderSeq',
		reader: {type: 'json', root: 'Rows', totalProperty: 'Total'}
	}
});
