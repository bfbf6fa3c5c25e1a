<#assign Name = javaTableName?cap_first>
<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%-- ${comment!}新增，生成时间 ${datetime} --%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>新增${comment?has_content?then(comment, Name)}</title>
</head>
<body>
	<form method="post" action="${"$"}{pageContext.request.contextPath}/${dir}/${javaTableName}/save">
<#list columns as c>
		<p><label>${c.comment?has_content?then(c.comment, c.javaName)}</label> <input type="text" name="${c.javaName}"></p>
</#list>
		<button type="submit">保存</button>
	</form>
</body>
</html>
