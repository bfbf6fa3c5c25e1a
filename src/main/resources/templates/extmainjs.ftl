<#assign Name = javaTableName?cap_first>
<#assign pk = primaryKey!columns[0]>
<#assign cls = extjspPackage + "." + javaTableName + "." + Name>
/**
 * ${comment!}主列表，生成时间 ${datetime}
 */
Ext.define('${cls}Main', {
	extend: 'Ext.grid.Panel',
	title: '${comment?has_content?then(comment, Name)}',
	initComponent: function () {
		var me = this;
		me.store = Ext.create('${cls}Store');
		me.columns = [
<#list columns as c>
			{text: '${c.comment?has_content?then(c.comment, c.javaName)}', dataIndex: '${c.javaName}'<#if c.javaType == "Date">, xtype: 'datecolumn', format: 'Y-m-d H:i:s'</#if>}<#sep>,</#sep>
</#list>
		];
		me.tbar = [
			{text: '新增', handler: function () { me.openForm('save'); }},
			{text: '修改', handler: function () { me.openForm('update', me.getSelectionModel().getSelection()[0]); }},
			{text: '删除', handler: me.remove, scope: me}
		];
		me.bbar = {xtype: 'pagingtoolbar', store: me.store, displayInfo: true};
		me.callParent();
		me.store.load();
	},
	openForm: function (action, record) {
		if (action == 'update' && !record) {
			return;
		}
		var form = Ext.create('${cls}Form', {action: action, grid: this});
		if (record) {
			form.loadRecord(record);
		}
		Ext.create('Ext.window.Window', {title: '${comment?has_content?then(comment, Name)}', modal: true, layout: 'fit', items: [form]}).show();
	},
	remove: function () {
		var me = this, record = me.getSelectionModel().getSelection()[0];
		if (!record) {
			return;
		}
		Ext.Ajax.request({
			url: '${dir}/${javaTableName}/delete',
			params: {id: record.get('${pk.javaName}')},
			success: function () { me.store.load(); }
		});
	}
});
