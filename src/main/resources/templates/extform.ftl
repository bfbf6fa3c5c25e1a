<#assign Name = javaTableName?cap_first>
<#assign xtypes = {"Integer":"numberfield", "Long":"numberfield", "Double":"numberfield", "Float":"numberfield", "BigDecimal":"numberfield", "Date":"datefield"}>
/**
 * ${comment!}编辑表单，action为save或update，生成时间 ${datetime}
 */
Ext.define('${extjspPackage}.${javaTableName}.${Name}Form', {
	extend: 'Ext.form.Panel',
	bodyPadding: 10,
	items: [
<#list columns as c>
		{xtype: '${xtypes[c.javaType]!"textfield"}', name: '${c.javaName}', fieldLabel: '${c.comment?has_content?then(c.comment, c.javaName)}'<#if c.javaType == "Date">, format: 'Y-m-d'</#if>}<#sep>,</#sep>
</#list>
	],
	buttons: [{
		text: '保存',
		handler: function () {
			var form = this.up('form');
			Ext.Ajax.request({
				url: '${dir}/${javaTableName}/' + form.action,
				params: form.getValues(),
				success: function (response) {
					var result = Ext.decode(response.responseText);
					if (result.error) {
						Ext.Msg.alert('提示', result.message);
						return;
					}
					form.grid.store.load();
					form.up('window').close();
				}
			});
		}
	}]
});
