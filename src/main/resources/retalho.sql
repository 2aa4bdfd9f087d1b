-- Database of S.G.C 1.0 RETALHO (MariaDB): mariadb -uroot < src/main/resources/retalho.sql
CREATE DATABASE IF NOT EXISTS retalho CHARACTER SET utf8mb4;
USE retalho;

CREATE TABLE tb_usuario (
    codigo INT AUTO_INCREMENT PRIMARY KEY,
    nome VARCHAR(60) NOT NULL UNIQUE,
    senha VARCHAR(60) COLLATE utf8mb4_nopad_bin NOT NULL
);

CREATE TABLE tb_permissao (
    codigo INT AUTO_INCREMENT PRIMARY KEY,
    designacao VARCHAR(80) NOT NULL UNIQUE
);

CREATE TABLE tb_item_permissao (
    codigo INT AUTO_INCREMENT PRIMARY KEY,
    cod_usuario INT NOT NULL,
    cod_permissao INT NOT NULL,
    UNIQUE (cod_usuario, cod_permissao),
    FOREIGN KEY (cod_usuario) REFERENCES tb_usuario (codigo) ON DELETE CASCADE,
    FOREIGN KEY (cod_permissao) REFERENCES tb_permissao (codigo)
);

CREATE TABLE tb_tipo_produto (
    codigo INT AUTO_INCREMENT PRIMARY KEY,
    designacao VARCHAR(60) NOT NULL UNIQUE
);

CREATE TABLE tb_armazem (
    codigo INT AUTO_INCREMENT PRIMARY KEY,
    designacao VARCHAR(60) NOT NULL UNIQUE
);

CREATE TABLE tb_produto (
    codigo INT AUTO_INCREMENT PRIMARY KEY,
    designacao VARCHAR(80) NOT NULL UNIQUE,
    preco DECIMAL(12,2) NOT NULL DEFAULT 0,
    cod_Tipo_Produto INT NOT NULL,
    percentagem_desconto DECIMAL(5,2) NOT NULL DEFAULT 0,
    FOREIGN KEY (cod_Tipo_Produto) REFERENCES tb_tipo_produto (codigo)
);

CREATE TABLE tb_stock (
    codigo INT AUTO_INCREMENT PRIMARY KEY,
    cod_produto_codigo INT NOT NULL,
    cod_armazem INT NOT NULL,
    data_entrada DATE NOT NULL,
    quantidade_existente INT NOT NULL DEFAULT 0,
    quantidade_antiga INT NOT NULL DEFAULT 0,
    status VARCHAR(20) NOT NULL,
    preco_venda DECIMAL(12,2) NOT NULL DEFAULT 0,
    quantidade_critica INT NOT NULL DEFAULT 0,
    quantidade_baixa INT NOT NULL DEFAULT 0,
    UNIQUE (cod_produto_codigo, cod_armazem),
    FOREIGN KEY (cod_produto_codigo) REFERENCES tb_produto (codigo),
    FOREIGN KEY (cod_armazem) REFERENCES tb_armazem (codigo)
);

CREATE TABLE tb_fornecedor (
    codigo INT AUTO_INCREMENT PRIMARY KEY,
    nome VARCHAR(80) NOT NULL UNIQUE,
    telefone VARCHAR(30),
    endereco VARCHAR(120)
);

CREATE TABLE tb_cliente (
    codigo INT AUTO_INCREMENT PRIMARY KEY,
    nome VARCHAR(80) NOT NULL UNIQUE,
    telefone VARCHAR(30),
    saldo DECIMAL(12,2) NOT NULL DEFAULT 0
);

CREATE TABLE tb_empresa (
    codigo INT PRIMARY KEY,
    nome VARCHAR(80) NOT NULL,
    nif VARCHAR(30),
    endereco VARCHAR(120),
    telefone VARCHAR(30)
);

CREATE TABLE tb_entrada (
    codigo INT AUTO_INCREMENT PRIMARY KEY,
    cod_stock INT NOT NULL,
    quantidade INT NOT NULL,
    data_entrada DATE NOT NULL,
    cod_usuario INT NOT NULL,
    FOREIGN KEY (cod_stock) REFERENCES tb_stock (codigo),
    FOREIGN KEY (cod_usuario) REFERENCES tb_usuario (codigo)
);

CREATE TABLE tb_venda (
    codigo INT AUTO_INCREMENT PRIMARY KEY,
    data_venda DATE NOT NULL,
    cod_usuario INT NOT NULL,
    total DECIMAL(12,2) NOT NULL,
    credito BOOLEAN NOT NULL DEFAULT FALSE,
    cliente VARCHAR(80),
    pago BOOLEAN NOT NULL DEFAULT FALSE,
    anulada BOOLEAN NOT NULL DEFAULT FALSE,
    FOREIGN KEY (cod_usuario) REFERENCES tb_usuario (codigo)
);

CREATE TABLE tb_item_venda (
    codigo INT AUTO_INCREMENT PRIMARY KEY,
    cod_venda INT NOT NULL,
    cod_stock INT NOT NULL,
    quantidade INT NOT NULL,
    preco DECIMAL(12,2) NOT NULL,
    total DECIMAL(12,2) NOT NULL,
    FOREIGN KEY (cod_venda) REFERENCES tb_venda (codigo),
    FOREIGN KEY (cod_stock) REFERENCES tb_stock (codigo)
);

CREATE TABLE tb_encomenda (
    codigo INT AUTO_INCREMENT PRIMARY KEY,
    cod_cliente INT NOT NULL,
    cod_produto INT NOT NULL,
    quantidade INT NOT NULL,
    valor DECIMAL(12,2) NOT NULL,
    data_encomenda DATE NOT NULL,
    cod_usuario INT NOT NULL,
    FOREIGN KEY (cod_cliente) REFERENCES tb_cliente (codigo),
    FOREIGN KEY (cod_produto) REFERENCES tb_produto (codigo),
    FOREIGN KEY (cod_usuario) REFERENCES tb_usuario (codigo)
);

-- The administrator (user 1) holds every permission that the menu knows.
INSERT INTO tb_usuario (codigo, nome, senha) VALUES (1, 'admin', 'admin');

INSERT INTO tb_permissao (designacao) VALUES
    ('Venda'), ('Listar Usuarios'), ('Listar Produtos do Stock'), ('Listar Todas Vendas'),
    ('Listar Venda Por Usuario'), ('Listar Venda Credito'), ('Registro de Entradas no Stock'),
    ('Relatorio Diario'), ('Listagens de Todos os Produtos'), ('Listagens de Todos os Produtos com Desconto'),
    ('Produtos a Actualizar'), ('Cadastrar Usuario'), ('Anulamento de Factura'), ('Stock'), ('Produto'),
    ('Fornecedor'), ('Categoria'), ('Reemprimir Factura'), ('Pagamento Credito'), ('Entrada dos Produto'),
    ('Permissao'), ('Percentagem de Desconto'), ('Dados da Empresa'), ('Cadastrar Cliente'),
    ('Efectuar Encomenda'), ('Listagens de Encomendas por Cliente'), ('Listagens de Todas Encomendas'),
    ('Adicioanr Saldo'), ('Eliminar Encomenda');

INSERT INTO tb_item_permissao (cod_usuario, cod_permissao) SELECT 1, codigo FROM tb_permissao;

INSERT INTO tb_armazem (designacao) VALUES ('Armazem Central'), ('Loja');

INSERT INTO tb_empresa (codigo, nome, nif, endereco, telefone) VALUES (1, 'RETALHO', '', '', '');
